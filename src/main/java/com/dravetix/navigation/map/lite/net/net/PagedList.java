package com.dravetix.navigation.map.lite.net.net;

import java.util.ArrayList;
import java.util.List;

/** One page of a list, with the total count. */
public class PagedList<T> {
    public long total;
    public List<T> list = new ArrayList<>();
}
