/*
 * Base for objects that build the entrust views of a trade page; it keeps the page it was given
 * and hands out that page as a Context along with the page's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public abstract class AbstractEntrustViewBuilder
{
    private AbstractTradePage page;

    public AbstractEntrustViewBuilder(AbstractTradePage abstracttradepage)
    {
        page = abstracttradepage;
    }

    public Context getContext()
    {
        return page;
    }

    public Handler getHandler()
    {
        return page.getHandler();
    }

    public AbstractTradePage getPage()
    {
        return page;
    }

    /**
     * The default builds nothing and returns null; subclasses override this to supply their views.
     */
    public View onCreateEntrustViews()
    {
        return null;
    }
}
