/*
 * Editor activity view that adds nothing to the base view callbacks.
 */
package com.obtador.calendertool.markdown;

public interface IEditorActivityView extends IMvpView {

}
