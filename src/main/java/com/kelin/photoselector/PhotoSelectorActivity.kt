/*
 * One activity with three modes, chosen in onCreate from its extras: a video path plays in a
 * VideoView, a list of photos pages horizontally one item per screen, and otherwise the media
 * store grid opens. In the grid, the extras written by createPickIntent give the album, the limits
 * and the id. The selection starts from what DistinctManager holds for that id and album, a loader
 * fills photos from a cursor, and taps toggle entries in selected until the done button returns
 * them. The adapter reads both photos and selected on every bind.
 */
package com.kelin.photoselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore.Files.FileColumns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kelin.okpermission.OkActivityResult
import com.kelin.photoselector.cache.DistinctManager
import com.kelin.photoselector.databinding.ViewKelinPhotoSelectorPhotoViewBinding
import com.kelin.photoselector.loader.AlbumPictureLoadCallback
import com.kelin.photoselector.model.AlbumType
import com.kelin.photoselector.model.Photo
import com.kelin.photoselector.model.Picture

/**
 * The selector's one page. Started with an album it is the picker: a grid of the device's media
 * store files, where a tap selects or unselects one and the button hands the selection back (a
 * single pick hands back at the tap). Started with photos it shows them one by one, and with a
 * video it plays it.
 */
class PhotoSelectorActivity : ComponentActivity() {

    /**
     * Backs the adapter in both list modes; in the grid it is replaced whole each time the loader
     * delivers.
     */
    private val photos = ArrayList<Photo>()
    private val selected = ArrayList<Picture>()
    private var maxLength = 1
    private lateinit var recyclerView: RecyclerView
    private lateinit var doneButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = intent.getStringExtra(KEY_VIDEO)
        // Returns before recyclerView is set, so nothing in video mode may touch it.
        if (video != null) return playVideo(video)
        recyclerView = RecyclerView(this)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val preview = intent.getSerializableExtra(KEY_PHOTOS) as? ArrayList<Photo>
        if (preview != null) {
            photos.addAll(preview)
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.adapter = PhotoAdapter(ViewGroup.LayoutParams.MATCH_PARENT)
            recyclerView.scrollToPosition(intent.getIntExtra(KEY_INDEX, 0))
            setContentView(recyclerView)
        } else {
            openPicker()
        }
    }

    private fun openPicker() {
        val album = AlbumType.typeOf(intent.getIntExtra(KEY_ALBUM, AlbumType.PHOTO.type))
        val maxDuration = intent.getLongExtra(KEY_MAX_DURATION, 0)
        maxLength = intent.getIntExtra(KEY_MAX_LENGTH, 1)
        // KEY_ID defaults to -1. Earlier picks for the id and album start out selected.
        DistinctManager.instance.getSelected(intent.getIntExtra(KEY_ID, -1), album)?.let { selected.addAll(it) }
        doneButton = TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(0, 32, 0, 32)
            setOnClickListener { OkActivityResult.setResultData(this@PhotoSelectorActivity, selected) }
        }
        recyclerView.layoutManager = GridLayoutManager(this, COLUMNS)
        // Square cells a third of the screen width; e.g. a screen 1080 px wide gives 360 px cells.
        recyclerView.adapter = PhotoAdapter(resources.displayMetrics.widthPixels / COLUMNS)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(doneButton, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        updateDoneButton()
        // The album type doubles as the loader id, so each album keeps its own loader across
        // configuration changes.
        LoaderManager.getInstance(this).initLoader(album.type, null, AlbumPictureLoadCallback(this) { cursor ->
            photos.clear()
            photos.addAll(cursor.readPictures(maxDuration))
            recyclerView.adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Reads the files of the cursor, leaving out videos longer than [maxDuration] seconds.
     */
    private fun Cursor.readPictures(maxDuration: Long): List<Picture> {
        val pictures = ArrayList<Picture>()
        // Rewinds before reading, since a cursor that is delivered again may already sit past its
        // last row.
        moveToPosition(-1)
        while (moveToNext()) {
            val type = AlbumType.typeOf(getInt(getColumnIndexOrThrow(FileColumns.MEDIA_TYPE)))
            val duration = getLong(getColumnIndexOrThrow(FileColumns.DURATION))
            // MediaStore gives durations in milliseconds, hence the factor. With maxDuration 15, a
            // 20000 ms video is skipped and a 15000 ms one is kept; 0 keeps every video.
            if (type == AlbumType.VIDEO && maxDuration > 0 && duration > maxDuration * 1000) continue
            pictures.add(Picture(getString(getColumnIndexOrThrow(FileColumns.DATA)), type, getLong(getColumnIndexOrThrow(FileColumns.SIZE)), duration))
        }
        return pictures
    }

    private fun onPictureClick(picture: Picture) {
        // A single pick returns the tapped picture at once without touching selected.
        if (maxLength == 1) return OkActivityResult.setResultData(this, arrayListOf(picture))
        // remove undoes a selection; otherwise the picture is added only while under the limit,
        // e.g. with maxLength 3 and three already selected, a fourth tap changes nothing.
        if (!selected.remove(picture) && selected.size < maxLength) selected.add(picture)
        updateDoneButton()
        // Finds the cell by equality with the loaded entry, so a restored Picture must equal its
        // loaded counterpart for its cell to refresh.
        recyclerView.adapter?.notifyItemChanged(photos.indexOf(picture))
    }

    private fun updateDoneButton() {
        doneButton.text = getString(R.string.kelin_photo_selector_done, selected.size, maxLength)
        // Disabled while nothing is selected, so the button never hands back an empty list.
        doneButton.isEnabled = selected.isNotEmpty()
    }

    private fun playVideo(url: String) {
        setContentView(VideoView(this).apply {
            setMediaController(MediaController(this@PhotoSelectorActivity))
            setVideoPath(url)
            start()
        })
    }

    private class PhotoHolder(val vb: ViewKelinPhotoSelectorPhotoViewBinding) : RecyclerView.ViewHolder(vb.root)

    private inner class PhotoAdapter(private val itemSize: Int) : RecyclerView.Adapter<PhotoHolder>() {

        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder =
            PhotoHolder(ViewKelinPhotoSelectorPhotoViewBinding.inflate(layoutInflater, parent, false).apply {
                // MATCH_PARENT in the preview makes each item fill the pager; in the grid both
                // sides are the cell width.
                root.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
            })

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            val photo = photos[position]
            val vb = holder.vb
            Glide.with(vb.ptKelinPhotoSelectorPhotoTargetView).load(photo.uri).into(vb.ptKelinPhotoSelectorPhotoTargetView)
            vb.ivKelinPhotoSelectorPlayVideo.visibility = if (photo.isVideo) View.VISIBLE else View.GONE
            // Membership uses equals, as does the removal in onPictureClick.
            val isSelected = photo in selected
            val border = if (isSelected) SELECTED_BORDER else 0
            // The padding shows the background colour as an 8 px frame around selected items.
            vb.root.setPadding(border, border, border, border)
            vb.root.setBackgroundColor(if (isSelected) ContextCompat.getColor(this@PhotoSelectorActivity, R.color.kelin_photo_selector_selected) else Color.TRANSPARENT)
            vb.root.setOnClickListener {
                // In the grid every tap selects, videos included; only the preview plays a tapped
                // video.
                if (photo is Picture && !intent.hasExtra(KEY_PHOTOS)) onPictureClick(photo)
                else if (photo.isVideo) PhotoSelector.playVideo(this@PhotoSelectorActivity, photo.uri)
            }
        }
    }

    companion object {
        internal const val KEY_ALBUM = "key_kelin_photo_selector_album"
        internal const val KEY_MAX_LENGTH = "key_kelin_photo_selector_max_length"
        internal const val KEY_MAX_DURATION = "key_kelin_photo_selector_max_duration"
        internal const val KEY_ID = "key_kelin_photo_selector_id"
        internal const val KEY_PHOTOS = "key_kelin_photo_selector_photos"
        internal const val KEY_INDEX = "key_kelin_photo_selector_index"
        internal const val KEY_VIDEO = "key_kelin_photo_selector_video"
        private const val COLUMNS = 3
        private const val SELECTED_BORDER = 8

        internal fun createPickIntent(context: Context, album: AlbumType, maxLength: Int, id: Int, maxDuration: Long) =
            Intent(context, PhotoSelectorActivity::class.java)
                .putExtra(KEY_ALBUM, album.type)
                .putExtra(KEY_MAX_LENGTH, maxLength)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_MAX_DURATION, maxDuration)

        internal fun start(context: Context, extras: Intent.() -> Unit) {
            context.startActivity(Intent(context, PhotoSelectorActivity::class.java).apply {
                // Android requires NEW_TASK to start an activity from a context that is not an
                // activity, such as the application context that PhotoSelector holds.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                extras()
            })
        }
    }
}
