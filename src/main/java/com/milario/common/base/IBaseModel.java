/*
 * Empty marker interface for models, with no methods.
 */
package com.milario.common.base;

public interface IBaseModel {

}
