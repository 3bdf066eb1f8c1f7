/*
 * Keeps the view a presenter reports to and leaves model set-up to create(); subclasses read mView
 * when results arrive.
 */
package com.velsavo.core.mvp;

/**
 * Base of all presenters. The screen creates it, attaches its view and then calls create(), so
 * the models exist before any load method runs. mView stays set for the presenter's whole life:
 * late callbacks may still reach a screen whose views are already unbound.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V mView;

    /**
     * Overwrites any earlier view; nothing here ever clears it.
     */
    public void attachView(V view) {
        mView = view;
    }

    /**
     * Creates the models; called once, right after attachView.
     */
    public abstract void create();
}
