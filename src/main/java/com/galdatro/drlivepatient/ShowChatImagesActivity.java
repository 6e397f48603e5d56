package com.galdatro.drlivepatient;

/**
 * Full-screen view of a picture sent in a chat. The chat screens pass its address in the same
 * "image_path" extra that ShowProfileImage reads, so the screen is the same.
 */
public class ShowChatImagesActivity extends ShowProfileImage {
}
