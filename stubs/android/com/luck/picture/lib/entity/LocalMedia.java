// Stand-in for PictureSelector (com.luck.picture.lib) LocalMedia, written from the app's calls.
package com.luck.picture.lib.entity;

/** A picked media item; the app only keeps a list of them, so it has no fields. */
public class LocalMedia {
}
