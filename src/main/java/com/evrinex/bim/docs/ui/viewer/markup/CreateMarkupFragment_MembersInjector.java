/*
 * Assigns an already-built presenter into CreateMarkupFragment's package-private field through a
 * static method, which must sit in the same package to reach it; the constructor only stores a
 * presenter Provider.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import javax.inject.Provider;

public final class CreateMarkupFragment_MembersInjector {

    private final Provider<CreateMarkupPresenter> mCreateMarkupPresenterProvider;

    public CreateMarkupFragment_MembersInjector(Provider<CreateMarkupPresenter> mCreateMarkupPresenterProvider) {
        this.mCreateMarkupPresenterProvider = mCreateMarkupPresenterProvider;
    }

    public static void injectMCreateMarkupPresenter(CreateMarkupFragment instance, CreateMarkupPresenter mCreateMarkupPresenter) {
        instance.mCreateMarkupPresenter = mCreateMarkupPresenter;
    }
}
