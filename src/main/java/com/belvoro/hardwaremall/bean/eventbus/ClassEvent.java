/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.belvoro.hardwaremall.bean.eventbus;

public class ClassEvent {
}
