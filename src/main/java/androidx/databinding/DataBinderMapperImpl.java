package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper that DataBindingUtil loads.
 * It merges the app module's mapper, which brings in every module mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new love.freebook.reader.DataBinderMapperImpl());
  }
}
