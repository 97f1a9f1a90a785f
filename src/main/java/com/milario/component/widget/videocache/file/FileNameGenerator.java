/*
 * Declares one method that maps a URL string to a file name.
 */
package com.milario.component.widget.videocache.file;

public interface FileNameGenerator {
    String generate(String imageUrl);
}
