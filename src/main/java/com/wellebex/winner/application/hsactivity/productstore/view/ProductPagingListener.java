/*
 * Turns pull gestures into page moves on a product list: pulling down steps offset back one page
 * and pulling up steps it forward one page. Each move clears loading before asking the list to
 * load the new offset.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import com.wellebex.winner.application.widget.PullListener;

final class ProductPagingListener implements PullListener {
    ProductPagingListener(ProductBaseListView productBaseListView) {
        productView = productBaseListView;
    }
    
    @Override
    public void onPullDown() {
        // On the first page there is nothing earlier, so pulling down does nothing.
        if (productView.offset == 0) {
            return;
        }
        productView.offset -= productView.pageSize;
        // Cleared so the subclass's loading check does not block the request for the new page.
        productView.loading = false;
        productView.animateScrollTo(productView.offset);
    }

    @Override
    public void onPullUp() {
        if (!productView.hasNextPage) {
            return;
        }
        // With pageSize 3, offset 6 becomes 9; the sum is narrowed to short before it is stored.
        productView.offset = (short) (productView.offset + productView.pageSize);
        productView.loading = false;
        productView.animateScrollTo(productView.offset);
    }

    final ProductBaseListView productView;
}
