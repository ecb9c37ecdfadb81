/*
 * Builds the app's storage paths and reads, writes and deletes files under them. Most directory
 * getters derive from the app's external files directory and return null when it is unavailable.
 * The file getters join such a directory with a name derived from an id and return null when the
 * directory is null. Saves and deletes first check that external storage is mounted. Saves create
 * missing directories through makeDirectory. Failures come back as false or null rather than as
 * exceptions.
 */
package kr.co.dalvatix.webnovel.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile

object BPUFile {

    fun saveUriImage(mActivity: Activity, mContext: Context?, imagePhotoUri: Uri?, strSaveDir: String?, strSaveFileName: String?) {

        try {
            val cr = mActivity.contentResolver
            // Any failure here, from a null uri to an unreadable stream, is swallowed, so the
            // caller gets no signal that nothing was saved.
            val bitmap = BitmapFactory.decodeStream(cr.openInputStream(imagePhotoUri!!))
            // If decodeStream returned null, bitmapToBytes gives null and saveFile writes an empty
            // file. Otherwise the image is stored as JPEG at quality 100.
            saveFile(strSaveDir,strSaveFileName,bitmapToBytes(bitmap,Bitmap.CompressFormat.JPEG))
        } catch (e: Exception) {
        }

    }

    fun bitmapToBytes(bm: Bitmap?, format: Bitmap.CompressFormat?): ByteArray? {
        if (bm != null) {
            // The whole encoded image is buffered in memory before it is returned.
            val baos = ByteArrayOutputStream()
            bm.compress(format!!, 100, baos)
            return baos.toByteArray()
        }
        return null
    }

    fun getTempDirectory(c: Context): String? {

        var tempdir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            // A null result means the external files directory is unavailable, so callers must
            // check it before building paths.
            tempdir = c.getExternalFilesDir(null)!!.path + "/.temp/"
        }
        return tempdir
    }

    fun getDirectory(c: Context): String {

        // Unlike the other getters, this path is in internal storage, and the directory is created
        // on every call.
        val tempdir: String = c.filesDir.path + "/dalvaTixProfile/"
        makeDirectory(tempdir)
        return tempdir
    }

    fun getPocketIllustFile(c: Context, bid: String): File? {
        val dir = getPocketIllustDirectory(c)
        val fileName = getPocketIllustFileName(bid)

        // The hashed file name is never empty, so a null result here only means the external
        // directory was unavailable.
        return if (!(TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName))) File(dir, fileName) else null

    }

    /**
     * 폴더 패스 리턴.
     * @param c
     * @return
     */
    fun getPocketIllustDirectory(c: Context): String? {
        var illustDir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            illustDir = c.getExternalFilesDir(null)!!.path + "/.illust/"
        }
        return illustDir
    }

    /**
     * 화를 썸네일 파일명 리턴.
     * @param epid
     * @return
     */
    fun getPocketIllustFileName(epid: String): String {
        // String.hashCode can be negative, so the name may begin with '-', and two different ids
        // can produce the same name.
        return "illust_$epid.jpg".hashCode().toString() + ""
    }


    fun getPocketCoverFile(c: Context, bid: String): File? {
        val dir = getPocketCoverDirectory(c)
        val fileName = getPocketCoverFileName(bid)

        return if (!(TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName))) File(dir, fileName) else null

    }

    fun getPocketCoverDirectory(c: Context): String? {

        var coverDir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            coverDir = c.getExternalFilesDir(null)!!.path + "/.book_cover/"
        }

        return coverDir
    }


    fun getPocketCoverFileName(bid: String): String {
        // The name is only the decimal hash of "hash_<bid>.jpg", with no extension kept.
        return "hash_$bid.jpg".hashCode().toString()
    }


    fun getPocketEpisodeFile(c: Context, bid: String, cid: String): File? {
        val dir = getPocketBookPublishDirectory(c, bid)
        val fileName = getPocketEpisodeFileName(cid)

        // For example, cid "7" resolves to <external>/.mypocket_episode/<bid>/7.mpk.
        return if (!(TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName))) File(dir, fileName) else null

    }

    /**
     * 게시용 파일의 폴더 위치 리턴.
     * @param c
     * @return
     */
    fun getPocketFinalDirectory(c: Context): String? {
        var finalDir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            finalDir = c.getExternalFilesDir(null)!!.path + File.separator + ".mypocket_final" + File.separator
        }

        return finalDir
    }

    fun getPocketBookFinalDirectory(c: Context, bid: String): String? {
        // An empty epubid stops the path at the book level.
        return getPocketBookFinalDirectory(c, bid, "")
    }

    /**
     * 게시용 파일의 폴더 위치 리턴.
     * @param c
     * @param bid
     * @param epubid
     * @return
     */
    fun getPocketBookFinalDirectory(c: Context, bid: String, epubid: String): String? {
        var finalDir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            // For example, bid "b1" with epubid "e2" gives <external>/.mypocket_final/b1/e2/.
            finalDir = (getPocketFinalDirectory(c) + bid + File.separator)

            if (!TextUtils.isEmpty(epubid)) {
                finalDir = finalDir + epubid + File.separator
            }
        }

        return finalDir
    }

    /**
     * 게시전 파일의 폴더 위치 리턴.
     * @param c
     * @return
     */
    fun getPocketPublishDirectory(c: Context): String? {
        var finalDir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            finalDir = c.getExternalFilesDir(null)!!.path + "/.mypocket_episode/"
        }

        return finalDir
    }

    /**
     * 게시전 파일의 폴더 위치 리턴.
     * @param c
     * @param bid
     * @return
     */
    fun getPocketBookPublishDirectory(c: Context, bid: String): String? {
        var finalDir: String? = null
        if (c.getExternalFilesDir(null) != null) {
            // Same root as getPocketPublishDirectory, with the book id appended.
            finalDir = c.getExternalFilesDir(null)!!.path + "/.mypocket_episode/$bid/"
        }

        return finalDir
    }

    /**
     * 게시전 파일명 리턴.
     * @param cid
     * @return
     */
    fun getPocketEpisodeFileName(cid: String): String {
        return "$cid.mpk"
    }


    fun isMounted(): Boolean {
        // Every save and delete below is gated on this, including paths in internal storage such
        // as getDirectory's.
        return android.os.Environment.MEDIA_MOUNTED == android.os.Environment.getExternalStorageState()
    }

    fun readFile(strDir: String?, strfile: String?): ByteArray? {
        var fileData: ByteArray? = null

        try {
            // When strDir is null, File treats strfile as the whole path. A null strfile or any
            // read error gives a null result.
            fileData = readFile(File(strDir, strfile))
        } catch (e: Exception) {
        }

        return fileData
    }

    fun readFile(file: File?): ByteArray? {
        var fileData: ByteArray? = null

        var raf: RandomAccessFile? = null
        try {
            raf = RandomAccessFile(file, "r")

            val longlength = raf.length()

            // A length of 2 GB or more wraps when cast to Int, so the comparison below catches
            // files too large for one array.
            val length = longlength.toInt()

            if (length.toLong() != longlength) {
                throw IOException("File size >= 2 GB")
            }

            fileData = ByteArray(length)
            raf.readFully(fileData)

        } catch (e: Exception) {
        } finally {
            try {
                // close runs whether or not reading succeeded. If opening failed, raf is still
                // null and nothing is closed.
                raf?.close()
            } catch (e: IOException) {
            }

        }

        return fileData
    }

    fun getFiles(strDir: String?): Array<File>? {
        return getFiles(File(strDir))
    }

    fun getFiles(fDir: File): Array<File>? {

        if (fDir.isDirectory) {
            // listFiles can itself return null if the directory can't be read.
            return fDir.listFiles()
        }
        return null
    }

    // Creates every missing directory along the path, one '/' segment at a time.
    fun makeDirectory(strDir: String?): Boolean {
        var ReturnValue = false
        var from = 0
        while (true) {
            if (strDir != null) {
                // Each '/' ends a prefix that is created if missing, and the mkdir below then
                // creates the full path. For example, "x/y/z" checks "x/" and "x/y/", then creates
                // "x/y/z". The result reflects only the last mkdir that ran.
                val pos = strDir.indexOf('/', from)
                if (pos < 0) {
                    ReturnValue = File(strDir).mkdir()
                    break
                } else {
                    from = pos + 1
                    val sDir = strDir.substring(0, from)

                    val chkFile = File(sDir)
                    if (!chkFile.isDirectory) {
                        ReturnValue = chkFile.mkdir()
                    }

                    continue
                }
            }

            // A null path breaks straight out and returns false.
            break
        }

        return ReturnValue
    }

    fun getFileUri(strDir: String?, strName: String?): Uri? {
        var uri: Uri? = null

        try {
            uri = Uri.fromFile(File(strDir, strName))
        } catch (e: Exception) {
        }

        return uri
    }

    fun saveFile(strDir: String?, strName: String?, fileBuf: ByteArray?): Boolean {
        var ReturnValue = false
        if (isMounted()) {
            try {
                // The result of makeDirectory is not checked. A missing directory shows up as
                // FileOutputStream failing, which gives a false return.
                makeDirectory(strDir)
                // A null buffer still creates the file, with zero bytes.
                val buffer = fileBuf ?: byteArrayOf()
                val file = File(strDir, strName)
                val out = FileOutputStream(file)
                out.write(buffer, 0, buffer.size)
                out.flush()
                out.close()

                ReturnValue = true

            } catch (e: Exception) {
            }

        }
        return ReturnValue
    }

    fun saveFile(strDir: String?, strName: String?, bm: Bitmap): Boolean {
        var ReturnValue = false

        if (isMounted()) {
            try {
                makeDirectory(strDir)
                val file = File(strDir, strName)
                val out = FileOutputStream(file)
                // JPEG at quality 90, unlike the quality 100 used through bitmapToBytes.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
                out.close()

                ReturnValue = true

            } catch (e: Exception) {
            }

        }
        return ReturnValue
    }

    // Renames before deleting so the original path is free immediately.
    fun deleteFile(fileOrDirectory: File): Boolean {
        var ReturnValue = false

        if (isMounted()) {
            if (fileOrDirectory.isDirectory) {
                // Children are deleted first because a non-empty directory can't be deleted.
                for (child in fileOrDirectory.listFiles()) {
                    deleteFile(child)
                }
            }
            val intTime = System.currentTimeMillis()
            // The temporary name is the absolute path with the millisecond count appended. If
            // renameTo fails, the original stays in place and deleting the nonexistent temporary
            // name returns false.
            val to = File(fileOrDirectory.absolutePath + intTime)
            fileOrDirectory.renameTo(to)
            ReturnValue = to.delete()

        }

        return ReturnValue
    }

    fun deleteFile(strOrDirectory: String?): Boolean {
        var ReturnValue = false
        // Same steps as deleteFile(File), applied to a path string. Children are passed to the
        // File overload.
        val fileOrDirectory = File(strOrDirectory)

        if (isMounted()) {
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles()) {
                    deleteFile(child)
                }
            }
            val intTime = System.currentTimeMillis()
            val to = File(fileOrDirectory.absolutePath + intTime)
            fileOrDirectory.renameTo(to)
            ReturnValue = to.delete()

        }

        return ReturnValue
    }

    fun deleteChapterFile(strOrDirectory: String?, strChapterFile: String?): Boolean {
        val fileOrDirectory = File(strOrDirectory, strChapterFile)
        if (isMounted()) {
            // Only a regular file is deleted. A missing path or a directory returns true while
            // storage is mounted, and false otherwise.
            if (fileOrDirectory.isFile) {
                return deleteFile(fileOrDirectory)
            }
        } else {
            return false
        }
        return true
    }


    val tag: String
        get() = BPUFile::class.java.simpleName


}
