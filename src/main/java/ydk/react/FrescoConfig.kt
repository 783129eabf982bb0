/*
 * Builds a Fresco image pipeline config whose main disk cache sits in the app's cache directory,
 * capped at 20 MiB by default, with downsampling on and bitmaps decoded as RGB_565.
 */
package ydk.react

import android.app.Application
import android.graphics.Bitmap

import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.core.ImagePipelineConfig

/**
 * fresco配置
 */
object FrescoConfig {

    fun getConfig(
        instance: Application,
        maxCacheSize: Long = 20 * 1024 * 1024L,
        dirName: String = "imageCache"
    ): ImagePipelineConfig {
        // The supplier gives the base path, so the dirName folder is placed under
        // instance.cacheDir.
        val diskCacheConfig = DiskCacheConfig.newBuilder(instance)
            //设置磁盘最大缓存数
            .setMaxCacheSize(maxCacheSize)
            //设置缓存目录
            .setBaseDirectoryName(dirName)
            .setBaseDirectoryPathSupplier(Supplier { instance.cacheDir })
            .build()
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving bitmap memory.
        return ImagePipelineConfig.newBuilder(instance)
            .setMainDiskCacheConfig(diskCacheConfig)
            //压缩
            .setDownsampleEnabled(true)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .build()
    }
}
