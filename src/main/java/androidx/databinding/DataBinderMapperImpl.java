/*
 * Gives DataBindingUtil one merged mapper, so binding lookups for any layout go through every
 * mapper added in the constructor.
 */
package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil loads (data-binding compiler output): collects the
 * mapper of the app module, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivedex.usatvguide.DataBinderMapperImpl());
  }
}
