/*
 * Registers one child mapper when constructed; the merged base class then answers every layout
 * lookup by asking the mappers it holds.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands every layout on to the app's own
 * kr.co.dalvatix.webnovel.DataBinderMapperImpl (and, through it, to its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kr.co.dalvatix.webnovel.DataBinderMapperImpl());
  }
}
