/*
 * Wraps a files list of DoctorFileEntity records in one Serializable object.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorFileList implements Serializable {
    public List<DoctorFileEntity> files;
}
