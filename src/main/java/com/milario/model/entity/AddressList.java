/*
 * Serializable wrapper carrying a list of AddressEntity records under the key list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class AddressList implements Serializable {

    public List<AddressEntity> list;

}
