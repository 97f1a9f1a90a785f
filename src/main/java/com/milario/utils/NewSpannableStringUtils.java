package com.milario.utils;

/**
 * The styled-text builder under the name the factory and broker screens use; SpannableStringUtils
 * holds it.
 */
public class NewSpannableStringUtils extends SpannableStringUtils {
}
