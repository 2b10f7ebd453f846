package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates into the app (it is not in the
 * data-binding runtime library); DataBindingUtil creates it on first use. It serves the app's own
 * mapper, named by its package (the library adds ".DataBinderMapperImpl") and loaded on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("uk.co.ralvavio.nbrownapp");
    }
}
