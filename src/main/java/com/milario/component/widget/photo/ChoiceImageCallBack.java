package com.milario.component.widget.photo;

/**
 * Receives the file path of the picture taken or chosen through ChoiceImageUtil.
 */
public class ChoiceImageCallBack {

    public void onChoiceImage(String path, boolean fromCamera) {
    }
}
