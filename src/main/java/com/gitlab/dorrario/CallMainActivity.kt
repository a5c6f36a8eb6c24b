/*
 * Hosts the call navigation graph and ends the whole task once the call repository reports no
 * current call. onCreate initializes CallRepository before subscribing to its calls stream. The
 * observer instance is kept in callObserver so onDestroy can remove exactly that registration. Up
 * navigation tries the nav controller first and falls back to the default behaviour.
 */
package com.gitlab.dorrario

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telecom.Call
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import databinding.CallMainBinding
import app.callscreen.res.ViewIds
import calls.CallRepository

class CallMainActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: CallMainBinding
    private lateinit var callObserver: Observer<Call?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before calls() is read later in this method.
        CallRepository.initialize()

        binding = CallMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appBarConfiguration = AppBarConfiguration(Navigation.findNavController(
            this,
            ViewIds.nav_host_fragment_content_call_main,
        ).graph)
        // observeForever is not bound to this activity's lifecycle, so onDestroy removes it. When
        // the repository emits null, every activity in the task is finished.
        CallRepository.calls().observeForever(Observer<Call?> { call ->
            if (call == null) {
                this.finishAffinity()
            }
        }.also { callObserver = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal matches by instance, which is why the observer was captured in callObserver
        // through also before it was registered.
        CallRepository.calls().removeObserver(callObserver)
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(
            this,
            ViewIds.nav_host_fragment_content_call_main,
        )
        // navigateUp returns false at a top-level destination of the graph, and then the
        // activity's own Up handling runs.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    companion object {
        /**
         * The intent carries no extras or flags.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CallMainActivity::class.java)
        }
    }
}
