// Stand-in for the Flutter embedding (spell check plugin): hands the sentence to the system spell checker.
package io.flutter.plugin.editing;

import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import java.util.ArrayList;
import java.util.Locale;

import plugins.PendingResult;

public class SpellCheckPlugin implements SpellCheckerSession.SpellCheckerSessionListener {
    private final TextServicesManager manager;
    private PendingResult pending;

    public SpellCheckPlugin(TextServicesManager manager) {
        this.manager = manager;
    }

    /** Answers each misspelled span as "start.end.suggestion\nsuggestion..."; an error when no checker runs. */
    public void initiateSpellCheck(String locale, String sentence, PendingResult result) {
        SpellCheckerSession session = manager == null ? null
                : manager.newSpellCheckerSession(null, Locale.forLanguageTag(locale), this, true);
        if (session == null) {
            result.error("error", "No spell checker is available.", null);
            return;
        }
        // Each call opens a new session and replaces any pending result; Flutter's plugin instead
        // answers a request with an error while an earlier check is still pending.
        pending = result;
        session.getSentenceSuggestions(new TextInfo[] {new TextInfo(sentence)}, 5);
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
        ArrayList<String> spans = new ArrayList<>();
        for (SentenceSuggestionsInfo info : results) {
            for (int i = 0; i < info.getSuggestionsCount(); i++) {
                SuggestionsInfo suggestions = info.getSuggestionsInfoAt(i);
                StringBuilder span = new StringBuilder().append(info.getOffsetAt(i)).append('.')
                        .append(info.getOffsetAt(i) + info.getLengthAt(i) - 1).append('.');
                for (int j = 0; j < suggestions.getSuggestionsCount(); j++) {
                    span.append(j == 0 ? "" : "\n").append(suggestions.getSuggestionAt(j));
                }
                spans.add(span.toString());
            }
        }
        pending.success(spans);
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
    }
}
