package com.milario.component.widget.pickview.model;

/**
 * An item an options picker shows by this text.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
