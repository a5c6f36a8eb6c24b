/*
 * Registers a data-binding mapper that binds no layouts of its own and whose only work is to chain
 * in four other mappers. Every lookup method returns null or 0, so any binding, layout id or id
 * name the app needs must come from those dependencies.
 */
package com.dorrozo.wallpapers.musicringtonesforandroid;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity 0 and never filled, because this module maps no layout ids.
     */
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the mappers added. The ads core mapper appears here and again
        // inside jalnetor's dependency list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.gitlab.dorrario.DataBinderMapperImpl());
        result.add(new com.helper.ads.library.core.DataBinderMapperImpl());
        result.add(new com.library.jalnetor.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null tells the caller this mapper has no binding for layoutId, so a merged lookup moves
        // on to the dependency mappers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag names no layout known here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
