// Stand-in for OnItemClickListener of the ConvenientBanner library (com.bigkoo.convenientbanner): a tapped page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
