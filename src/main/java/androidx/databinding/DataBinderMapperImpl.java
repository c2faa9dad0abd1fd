package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's layouts, merged with the mappers they
 * depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solranor.aichat.DataBinderMapperImpl());
    }
}
