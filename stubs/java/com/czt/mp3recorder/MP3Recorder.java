// Stand-in for the MP3 recorder library's MP3Recorder (a microphone and encoder, not rebuilt here): start() creates an empty output file.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    private final File recordFile;
    private boolean recording;

    public MP3Recorder(File recordFile) {
        this.recordFile = recordFile;
    }

    public boolean isRecording() {
        return recording;
    }

    /** Creates (or empties) the output file; throws when it cannot be written. */
    public void start() throws IOException {
        new FileOutputStream(recordFile).close();
        recording = true;
    }

    public void stop() {
        recording = false;
    }
}
