package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates; the data-binding build generates it. It
 * merges the app's mapper, whose collectDependencies brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jaldato.app.DataBinderMapperImpl());
    }
}
