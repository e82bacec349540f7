package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvitra.ellatia.DataBinderMapperImpl());
  }

  /**
   * The code inflates several mapped layouts under a second, short name (R.layout.Z for
   * activity_welcome, for instance); res/values holds that name as an alias of the layout. The
   * view then carries the tag of the layout it is, and that layout's binding is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ViewDataBinding binding = super.getDataBinder(bindingComponent, view, layoutId);
    if (binding == null && view.getTag() instanceof String) {
      int tagged = getLayoutId((String) view.getTag());
      if (tagged != 0 && tagged != layoutId) {
        binding = super.getDataBinder(bindingComponent, view, tagged);
      }
    }
    return binding;
  }
}
