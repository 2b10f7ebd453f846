/*
 * Developer screen with one button that restarts the app at MainActivity. Combined, the NEW_TASK
 * and CLEAR_TASK flags clear the current task, this activity included, so MainActivity opens as
 * the root of the task.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.content.Intent
import android.os.Bundle
import uk.co.ralvavio.nbrownapp.databinding.TestUtilitiesBinding
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class TestUtilitiesActivity : BaseActivity() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private lateinit var binding: TestUtilitiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TestUtilitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.button.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.startActivity(intent)
        }
    }

}
