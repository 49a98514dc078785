package base;

/**
 * Base of the main screen; everything it needs comes from BaseActivity.
 */
public class AdBaseActivity extends BaseActivity {
}
