/*
 * Holds a labels list plus a separate score as a boxed Integer, which is null when unset.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class DoctorLabelList implements Serializable {
    public List<DoctorLabelEntity> labels;
    public Integer score;
}
