/*
 * Single callback receiving the PromptButton that was tapped.
 */
package com.braritix.msrlib.view.promptview;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
