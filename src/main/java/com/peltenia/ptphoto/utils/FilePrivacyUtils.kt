/*
 * Moves files between where they currently sit and a subfolder of the app's private files
 * directory, renaming each on the way, and reports the outcome through a callback. addFiles and
 * restoreFiles run hideOrUnhideFilesAsync for every path in parallel on Dispatchers.IO, wait for
 * all results, then pass the list to FileOpCallback on Dispatchers.Main. hideOrUnhideFilesAsync
 * renames a file, then moves it into a private folder (moveIntoPrivateDir) or back to a given
 * folder (moveIntoDirectory), and asks the media scanner to refresh the paths involved. The shared
 * lock is held only by moveIntoPrivateDir.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SelectPictureBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object FilePrivacyUtils {
    /**
     * Prefix for every log tag written here; readable from outside but assignable only inside this
     * object, and decoded once when the object is first initialised.
     */
    var logTag: String =
        com.peltenia.ptphoto.StringDecoder.decode("", "")
        private set

    /**
     * Monitor held for the whole of moveIntoPrivateDir, so the parallel hide jobs started by
     * addFiles create the private folder and move files one at a time instead of racing on mkdirs
     * or on a shared destination name.
     */
    private val lock = Any()

    /**
     * Returns the destination's absolute path, or null if the folder cannot be made, its name is
     * taken by a non-directory, or the copy fallback fails; type names a subfolder of
     * context.filesDir. A null file throws NullPointerException at the first log call because of
     * file!!.
     */
    private fun moveIntoPrivateDir(context: Context, file: File?, type: String): String? {
        synchronized(lock) {
            val directory = File(context.filesDir, type)
            LogUtils.e(
                "$logTag" + StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", "") + file!!.absolutePath,
                StringDecoder.decode(
                    "",
                    ""
                ) + directory.absolutePath
            )

            // mkdirs also creates missing parents; because the folder did not exist beforehand, a
            // false result means there is still nowhere to move to.
            if (!directory.exists()) {
                LogUtils.e(
                    "$logTag" + StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode("", "") + file.absolutePath,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + directory.absolutePath
                )
                if (!directory.mkdirs()) {
                    LogUtils.e(
                        "$logTag" + StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode("", "") + file.absolutePath,
                        StringDecoder.decode(
                            "",
                            ""
                        ) + directory.absolutePath
                    )
                    return null
                }
            } else if (!directory.isDirectory) {
                // A plain file already holds the folder's name, so no child path under it can be
                // created.
                LogUtils.e(
                    "$logTag" + StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode("", "") + file.absolutePath,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + directory.absolutePath
                )
                return null
            }

            // Keeps the file's current name; an existing file with that name in the folder is
            // overwritten by the copy fallback below.
            val destination = File(directory, file.name)
            LogUtils.e(
                "$logTag" + StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ) + destination.absolutePath,
                StringDecoder.decode("", "") + file.absolutePath,
                StringDecoder.decode(
                    "",
                    ""
                ) + directory.absolutePath
            )

            // renameTo is a cheap move that returns false rather than throwing when it cannot move
            // the file, for example across filesystems, which is why the copy-and-delete path
            // follows.
            if (file.renameTo(destination)) {
                // 文件移动成功
                LogUtils.e(
                    "$logTag" + StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode("", "") + file.absolutePath,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + directory.absolutePath
                )
                return destination.absolutePath
            } else {
                try {
                    LogUtils.e(
                        "$logTag" + StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        StringDecoder.decode("", "") + file.absolutePath,
                        StringDecoder.decode(
                            "",
                            ""
                        ) + directory.absolutePath
                    )
                    // The second argument allows overwriting an existing destination; a missing or
                    // unreadable source throws, which the catch turns into null.
                    file.copyTo(destination, true)
                    // If deletion fails, the copy stays in the private folder, the original stays
                    // in place, and the method still reports null.
                    if (file.delete()) {
                        // 文件复制和删除成功
                        LogUtils.e(
                            "$logTag" + StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode("", "") + file.absolutePath,
                            StringDecoder.decode(
                                "",
                                ""
                            ) + directory.absolutePath
                        )

                        return destination.absolutePath
                    } else {
                        LogUtils.e(
                            "$logTag" + StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode("", "") + file.absolutePath,
                            StringDecoder.decode(
                                "",
                                ""
                            ) + directory.absolutePath
                        )
                        return null
                    }
                } catch (e: Exception) {
                    // Any exception from the copy is logged with its message and reported as null
                    // instead of propagating to the coroutine.
                    LogUtils.e(
                        "$logTag" + StringDecoder.decode(
                            "",
                            ""
                        ) + e.message
                    )
                    return null
                }
            }
        }
    }

    /**
     * Same rename-then-copy-and-delete strategy as moveIntoPrivateDir, but it targets an arbitrary
     * absolute folder path, takes no lock and logs nothing; every failure, including a thrown
     * exception, yields null. restoreFiles supplies desDir through oldPaths.
     */
    private fun moveIntoDirectory(context: Context, file: File?, desDir: String): String? {
        val directory = File(desDir)
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                return null
            }
        } else if (!directory.isDirectory) {
            return null
        }

        // file!! throws on null; hideOrUnhideFilesAsync always passes a non-null File here.
        val destination = File(directory, file!!.name)

        if (file.renameTo(destination)) {
            // 文件移动成功
            return destination.absolutePath
        } else {
            try {
                file.copyTo(destination, true)
                if (file.delete()) {
                    // 文件复制和删除成功
                    return destination.absolutePath
                }
            } catch (e: Exception) {
                // 复制失败时返回 null
            }
        }
        // Reached only when the copy succeeded but deleting the source failed, or when the copy
        // threw.
        return null
    }

    /**
     * Asks the platform media scanner to index one path with no MIME hint; the scan finishes
     * asynchronously and its result only reaches the log through logScanResult, so callers never
     * wait for it.
     */
    private fun scanFile(context: Context, path: String?) {
        MediaScannerConnection.scanFile(
            context, arrayOf(path), null
        ) { path1: String?, uri: Uri? ->
            logScanResult(
                path1, uri
            )
        }
    }

    private fun logScanResult(path: String?, uri: Uri?) {
        LogUtils.e(
            "$logTag" + StringDecoder.decode(
                "",
                ""
            ), StringDecoder.decode("", "") + path
        )
    }

    /**
     * addFiles calls onAdded and restoreFiles calls onRestored, each once per batch on
     * Dispatchers.Main, with one bean per input path in input order.
     */
    interface FileOpCallback {
        fun onRestored(beans: List<SelectPictureBean>)
        fun onAdded(beans: List<SelectPictureBean>)
    }

    /**
     * Hides every path in filePaths in parallel and reports the batch once all are done; oldPath
     * is not used on the hide branch.
     */
    suspend fun addFiles(
        fileType: Int,
        context: Context,
        filePaths: List<String>,
        callback: FileOpCallback
    ) {
        for (s in filePaths) {
            LogUtils.e("$logTag" + StringDecoder.decode("", ""), "" + s)
        }
        // Each path gets its own async child on the IO dispatcher; awaitAll keeps results in the
        // order of filePaths, and if any child throws, the others are cancelled and the exception
        // leaves addFiles before the callback runs.
        val restoredPaths = withContext(Dispatchers.IO) {
            val results = filePaths.map { absolutePath ->
                async {
                    hideOrUnhideFilesAsync(
                        fileType,
                        context,
                        absolutePath,
                        "",
                        true
                    )
                }
            }
            results.awaitAll()
        }
        for (partialResults in restoredPaths) {
            LogUtils.e(
                "$logTag" + StringDecoder.decode("", "") + restoredPaths.size,
                partialResults.absolutePath + StringDecoder.decode(
                    "",
                    ""
                ) + partialResults.filePaths
            )
        }
        // The callback runs on the main dispatcher, only after every file has been processed.
        withContext(Dispatchers.Main) {
            callback.onAdded(restoredPaths)
        }
    }

    /**
     * Moves one file into (hide) or out of (unhide) the private area and returns a bean describing
     * where it went: an empty bean when the path has no parent, a bean carrying only the path when
     * nothing needs doing, or a bean built from the moved path (null if the move failed) and the
     * restore folder or original path.
     */
    suspend fun hideOrUnhideFilesAsync(
        fileType: Int,
        context: Context,
        absolutePath: String,
        oldPath: String,
        hide: Boolean
    ): SelectPictureBean =
        withContext(Dispatchers.IO) {
            val file = File(absolutePath)
            val parent = file.parent
            // A bare name such as "a.jpg" has no parent, so there is no folder in which to build
            // the renamed path.
            if (parent == null) {
                return@withContext SelectPictureBean()
            }
            val newFileName = file.name
            LogUtils.e(
                "$logTag" + StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + newFileName
            )

            // 检查隐藏/显示规则
            if ((hide && newFileName.startsWith('.')) || (!hide && !newFileName.startsWith('.'))) {
                // Nothing to do: hiding a name that already begins with '.', or unhiding one that
                // does not (for example hide=false with "img.jpg"), returns the path unchanged
                // without touching the disk.
                return@withContext SelectPictureBean(
                    filePaths = absolutePath
                )
            }

            // After the early return, a name being hidden has no leading dot, so trimStart leaves
            // it as is; a name being unhidden starts with at least one dot, and substring(1) drops
            // only the first, so ".img.jpg" becomes "img.jpg" but "..a.jpg" becomes ".a.jpg".
            val finalFileName = if (hide) "" + newFileName.trimStart('.')
            else newFileName.substring(1)
            val newFilePath = parent + "" + finalFileName
            val newFile = File(newFilePath)
            LogUtils.e(
                "$logTag" + StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode(
                    "",
                    ""
                ) + newFilePath
            )
            // Renaming comes before the move, so a failed move leaves the file renamed at
            // newFilePath rather than at its original path.
            if (file.exists()) {
                if (file.renameTo(newFile)) {
                    // 文件重命名成功
                    if (!hide) {
                        LogUtils.e(
                            "$logTag" + StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode("", "")
                        )
                        // Moves the renamed file into the folder the caller passed as oldPath;
                        // newPath is null if that fails, and the bean then carries null in that
                        // slot.
                        val newPath = moveIntoDirectory(context, newFile, oldPath)
                        // Both the restored location and the intermediate renamed path are
                        // rescanned, but only when the move succeeded.
                        if (newPath != null) {
                            scanFile(context, newPath)
                            scanFile(context, newFilePath)
                        }
                        return@withContext SelectPictureBean(
                            newPath,
                            oldPath
                        )
                    } else {
                        // fileType 1 selects one private subfolder name and every other value
                        // selects another; the move runs under lock.
                        val newPath = moveIntoPrivateDir(
                            context,
                            newFile, if (fileType == 1)
                                StringDecoder.decode("", "")
                            else
                                StringDecoder.decode("", "")
                        )
                        // Rescans the new private location and the original path the file left,
                        // only when the move succeeded.
                        if (newPath != null) {
                            scanFile(context, newPath)
                            scanFile(context, absolutePath)
                        }
                        LogUtils.e(
                            "$logTag" + StringDecoder.decode(
                                "",
                                ""
                            ),
                            StringDecoder.decode(
                                "",
                                ""
                            ) + newPath + StringDecoder.decode(
                                "",
                                ""
                            ) + absolutePath
                        )
                        return@withContext SelectPictureBean(newPath, absolutePath)
                    }
                } else {
                    LogUtils.e(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    SelectPictureBean()
                }
            } else {
                LogUtils.e(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                SelectPictureBean()
            }
            // Reached only when the file does not exist or the rename fails; the caller then
            // receives a bean whose two fields both hold absolutePath.
            return@withContext SelectPictureBean(absolutePath, absolutePath)
        }

    /**
     * Unhides each filePaths entry in parallel and moves it into the folder at the same index of
     * oldPaths; oldPaths must be at least as long as filePaths, otherwise the
     * IndexOutOfBoundsException thrown inside a child fails the whole batch through awaitAll.
     */
    suspend fun restoreFiles(
        fileType: Int,
        context: Context,
        filePaths: List<String>,
        oldPaths: List<String>,
        callback: FileOpCallback
    ) {
        val restoredPaths = withContext(Dispatchers.IO) {
            val results = filePaths.mapIndexed { index, absolutePath ->
                async {
                    hideOrUnhideFilesAsync(
                        fileType,
                        context,
                        absolutePath,
                        oldPaths[index],
                        false
                    )
                }
            }
            results.awaitAll()
        }
        // Logs the batch size with each bean's two paths before delivery.
        for (partialResults in restoredPaths) {
            LogUtils.e(
                "$logTag" + StringDecoder.decode(
                    "",
                    ""
                ) + restoredPaths.size,
                partialResults.absolutePath + StringDecoder.decode(
                    "",
                    ""
                ) + partialResults.filePaths
            )
        }
        // onRestored receives the beans in the same order as filePaths, on the main dispatcher.
        withContext(Dispatchers.Main) {
            callback.onRestored(restoredPaths)
        }
    }
}
