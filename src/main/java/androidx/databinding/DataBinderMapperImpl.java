package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvitra.ellatia.DataBinderMapperImpl());
  }

  /**
   * A layout reached under another name (an alias item of R.layout) is the layout that its root's
   * tag ("layout/name_0") names, so it binds as that one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    ViewDataBinding binding = super.getDataBinder(component, view, layoutId);
    if (binding == null && view.getTag() instanceof String) {
      int tagged = getLayoutId((String) view.getTag());
      if (tagged != 0 && tagged != layoutId) {
        binding = super.getDataBinder(component, view, tagged);
      }
    }
    return binding;
  }
}
