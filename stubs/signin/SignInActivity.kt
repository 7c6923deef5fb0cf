/*
 * Stand-in for the portal's sign-in service. It signs in whoever is typed: the user is stored through
 * UserController (where UserPreferencesRepository and LocalUserProfileInteractor read it too) and the screen
 * returns RESULT_OK to the flow that opened it. There is no password and no account check.
 */
package stubs.signin

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.core.controllers.User
import com.project.vivareal.core.controllers.UserController
import org.koin.android.ext.android.inject

class SignInActivity : ComponentActivity() {
    private val userController: UserController by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colors = Colors.materialColors()) {
                val fields = listOf("Nome", "E-mail", "Telefone").map { it to remember { mutableStateOf("") } }
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("Entrar", style = MaterialTheme.typography.h6)
                    fields.forEach { (label, value) ->
                        OutlinedTextField(
                            value = value.value,
                            onValueChange = { value.value = it },
                            label = { Text(label) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    val (name, email, phone) = fields.map { it.second.value.trim() }
                    Button(onClick = { signIn(name, email, phone) }, enabled = email.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                        Text("Entrar")
                    }
                }
            }
        }
    }

    /** The e-mail is the user's id, so signing in again with it keeps the same favourites. */
    private fun signIn(name: String, email: String, phone: String) {
        userController.signIn(User(id = email.lowercase(), name = name, email = email, phoneNumber = phone))
        setResult(RESULT_OK)
        finish()
    }
}
