package camera.android.pigeon;

import app.core.Tagged;

/**
 * The Tagged property under the name the pigeon codecs register it.
 */
public interface PigeonPayload extends Tagged {}
