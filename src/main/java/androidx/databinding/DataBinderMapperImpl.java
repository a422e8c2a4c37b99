package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name. A normal build
 * generates it; it merges the module's own mapper (which in turn adds the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnofen.transact.android.v2.DataBinderMapperImpl());
  }
}
