// The app's data-binding glue that the Android Gradle plugin would generate (the plain Maven build here has
// no data-binding compiler): the root mapper DataBindingUtil creates, holding the app's own mapper.
package androidx.databinding;

/**
 * The name and package must stay as they are, because DataBindingUtil constructs this class
 * directly.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * It is package-private, so only code in androidx.databinding can build it.
   */
  DataBinderMapperImpl() {
    addMapper(new talrebex.blockkw.DataBinderMapperImpl());
  }
}
