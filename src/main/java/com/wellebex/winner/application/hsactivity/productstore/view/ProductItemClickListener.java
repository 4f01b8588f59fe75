/*
 * Forwards list item clicks to the owning product list's onItemClick with the clicked position;
 * the view and id arguments are not used.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.view.View;
import android.widget.AdapterView;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    ProductItemClickListener(ProductBaseListView productBaseListView) {
        productView = productBaseListView;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        productView.onItemClick(position);
    }

    final ProductBaseListView productView;
}
