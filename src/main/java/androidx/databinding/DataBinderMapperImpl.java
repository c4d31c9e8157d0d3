package androidx.databinding;

import android.view.View;

import com.peltenia.ptphoto.databinding.FragmentComplaintBindingImpl;
import com.peltenia.ptphoto.databinding.FragmentMainBindingImpl;
import com.xzy.gjcxfwzs.R;

// What the data-binding compiler would generate for this app: DataBindingUtil asks it for the
// binding of each data-binding layout (fragment_main, fragment_complaint).
public class DataBinderMapperImpl extends DataBinderMapper {
  DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_main) {
      return new FragmentMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_complaint) {
      return new FragmentComplaintBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
