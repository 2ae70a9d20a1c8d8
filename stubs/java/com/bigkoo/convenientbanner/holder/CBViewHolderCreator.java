// Stand-in for CBViewHolderCreator of the ConvenientBanner library (com.bigkoo.convenientbanner): gives a new
// Holder for each page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
