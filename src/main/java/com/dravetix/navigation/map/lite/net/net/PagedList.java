package com.dravetix.navigation.map.lite.net.net;

import java.util.ArrayList;

/** One page of a list, with the total count. */
public class PagedList<T> extends ArrayList<T> {
    public long total;
}
