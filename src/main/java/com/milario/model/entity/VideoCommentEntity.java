/*
 * Serializable class that declares no fields or methods.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class VideoCommentEntity implements Serializable {
}
