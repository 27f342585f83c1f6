package com.zensavo.dralalor.voiceassistant.alexa.voiceorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The voice orders Alexa takes for the robot, opened from the Alexa link and unlink pages. */
class AlexaVoiceOrdersListActivity : AppCompatActivity() {

    private val viewModel: AlexaVoiceOrdersListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.voice_assistant_alexa_title)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        viewModel.orders.forEach { order ->
            val text = getString(order.voiceOrderResource, *order.substitutionElements.toTypedArray())
            list.addView(layoutInflater.inflate(R.layout.item_voice_assistant_orders_list, list, false).apply {
                findViewById<TextView>(R.id.tv_voice_order).text = if (order.isQuoted) "\"$text\"" else text
            })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    companion object {
        fun openActivity(context: Context) {
            context.startActivity(Intent(context, AlexaVoiceOrdersListActivity::class.java))
        }
    }
}
