package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the effect screens (Art, Drip).
 */
public class BaseActivity extends AppCompatActivity {
}
