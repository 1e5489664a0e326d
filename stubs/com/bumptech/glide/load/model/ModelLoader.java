// Stand-in for Glide ModelLoader: a type only; the request reads its file path model itself.
package com.bumptech.glide.load.model;

public class ModelLoader {
}
