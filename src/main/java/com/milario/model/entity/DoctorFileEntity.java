/*
 * File record with name and fileName, path and filePath, and two int sizes, size and fileSize,
 * that default to 0.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class DoctorFileEntity implements Serializable {

    public int size;
    public int fileSize;
    public String name;
    public String fileName;
    public String id;
    public String path;
    public String filePath;
    public String url;
}
