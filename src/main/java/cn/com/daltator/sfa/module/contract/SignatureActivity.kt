/*
 * Full-screen signature capture: a drawing view sits above two buttons, one clearing the strokes
 * and one saving them. Touch events build a single Path, which onDraw paints on white. save()
 * renders the same path into a bitmap of the view's size and writes it as PNG into the "dir"
 * extra, or the cache directory when that extra is absent. It then returns the file path under
 * "filePath" with RESULT_OK. Callers start it with startAct and a request code.
 */
package cn.com.daltator.sfa.module.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

/**
 * 手写签名：签好后把图片存入传入的目录，路径以 filePath 返回
 */
class SignatureActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun startAct(activity: Activity, dir: String?, requestCode: Int) =
            activity.startActivityForResult(Intent(activity, SignatureActivity::class.java).putExtra("dir", dir), requestCode)
    }

    private lateinit var pad: SignPad

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pad = SignPad(this)
        val buttons = LinearLayout(this)
        buttons.addView(Button(this).apply { text = "重签"; setOnClickListener { pad.clear() } },
            LinearLayout.LayoutParams(0, -2, 1f))
        buttons.addView(Button(this).apply { text = "确定"; setOnClickListener { save() } },
            LinearLayout.LayoutParams(0, -2, 1f))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pad, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(buttons)
        })
    }

    private fun save() {
        // With nothing drawn yet, the tap is ignored and the screen stays open.
        if (pad.isEmpty()) return
        // mkdirs creates any missing parents and leaves an existing directory untouched.
        val dir = File(intent.getStringExtra("dir") ?: cacheDir.path).apply { mkdirs() }
        // Named by the current millisecond time, so successive saves normally get distinct files.
        val file = File(dir, "signature_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { pad.bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(RESULT_OK, Intent().putExtra("filePath", file.path))
        finish()
    }

    private class SignPad(context: Context) : View(context) {
        private val path = Path()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK; style = Paint.Style.STROKE; strokeWidth = 6f
        }

        fun isEmpty() = path.isEmpty

        fun clear() {
            path.reset()
            invalidate()
        }

        /**
         * The white fill comes first because a new ARGB_8888 bitmap is transparent, so the PNG
         * would otherwise have no background behind the strokes.
         */
        fun bitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply { drawColor(Color.WHITE); drawPath(path, paint) }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // DOWN starts a new subpath at the finger, so separate strokes stay unconnected.
                // MOVE extends that subpath with straight segments.
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            }
            invalidate()
            // Returning true claims the gesture so that the later MOVE events arrive here.
            return true
        }
    }
}
