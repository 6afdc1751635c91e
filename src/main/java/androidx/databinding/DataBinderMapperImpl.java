/*
 * Gathers the data binding mappers of the app and its libraries into one. A lookup asks the
 * mappers in the order they were added and takes the first that knows the layout, so a module
 * missing here gets no binding for its layouts. addMapper also adds each mapper's own dependencies
 * and skips a mapper class already added.
 */
package androidx.databinding;

/**
 * The app-level mapper that {@link DataBindingUtil} looks up by name (the Android build would
 * generate it): it merges the library mappers and the app's module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only classes of androidx.databinding, such as DataBindingUtil, can
     * create it; the base adapters mapper is asked first.
     */
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.vellafen.api.DataBinderMapperImpl());
        addMapper(new drama.fragment.DataBinderMapperImpl());
        addMapper(new com.tz.gg.pipe.DataBinderMapperImpl());
        addMapper(new app.news.DataBinderMapperImpl());
        addMapper(new app.ui.module.main.DataBinderMapperImpl());
        addMapper(new com.tz.gg.kits.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.guide.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_photo.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_magic_camera.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
        addMapper(new net.rmkandroidrza.dwuctsalgebra.DataBinderMapperImpl());
        addMapper(new com.tz.scenes.DataBinderMapperImpl());
        addMapper(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_lottery.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_mirorio.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_phrase.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.molule_change_background.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_wallpaper.DataBinderMapperImpl());
        addMapper(new com.mc.cpyr.module_player.DataBinderMapperImpl());
    }
}
