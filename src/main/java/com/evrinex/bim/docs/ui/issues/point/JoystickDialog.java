/*
 * Turns drag gestures into robot motion commands sent through RobotPointController.sendCommand,
 * with the command syntax chosen by robotType ranges (1–3, 4–14, 15–19). onCreate binds views and
 * sets a send interval. onTouchEvent captures the knob geometry lazily, moves the knob, converts
 * its offset into a speed and direction per axis, sends at most one command per interval and shows
 * direction arrows; lifting or cancelling stops motion through resetJoystick. Buttons toggle the
 * laser guide, flip horizontal direction or finish a search, and detaching from the window sends
 * the exit or stop command that matches the type.
 */
package com.evrinex.bim.docs.ui.issues.point;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrinex.bim360.docs.layout.R;

import java.util.Locale;

import timber.log.Timber;

/**
 * joystick dialog
 */
public class JoystickDialog extends Dialog {

    /**
     * Resting knob position, captured on the first touch rather than in onCreate, when the views
     * may not yet be laid out.
     */
    private float knobStartX;
    private float knobStartY;
    private float halfBgWidth;
    private float halfBgHeight;
    /**
     * One fifth of half the background width, so full deflection gives a speed of about 5.
     * Example: a 400 px background gives a step of 40, and a 200 px offset gives 5.
     */
    private float stepSize;
    private float knobRadius;

    /**
     * Ensures types 15–19 get their start command once per drag; resetJoystick clears it.
     */
    private boolean pulseSent = false;
    /**
     * When set, inverts the horizontal direction sent to the robot; the arrows still follow the
     * finger.
     */
    private boolean flipped = false;
    /**
     * Set by finishSearch so that detaching for types 4–14 skips the stop reset.
     */
    private boolean searchDone = false;
    /**
     * True at the start of each gesture; only the first MOVE checks for a tap outside the layout.
     */
    private boolean firstMove = true;
    private boolean initialized = false;
    /**
     * Minimum milliseconds between motion commands.
     */
    private double moveIntervalMs;
    private long lastMoveTime;

    private ImageView upArrow;
    private ImageView downArrow;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private ImageView knob;
    private ImageView background;
    private Button guideButton;
    private RelativeLayout joystickLayout;

    private RobotFragment fragment;
    private final RobotPointController robotLink;

    public JoystickDialog(RobotPointController robotLink, Context context, RobotFragment fragment) {
        super(context, R.style.myBackgroundStyle);

        this.robotLink = robotLink;
        this.fragment = fragment;

        // Must come before setContentView in onCreate, because Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void hideArrows() {
        upArrow.setVisibility(View.INVISIBLE);
        downArrow.setVisibility(View.INVISIBLE);
        leftArrow.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.INVISIBLE);
    }

    private void toggleFlipped() {
        flipped = !flipped;
    }

    /**
     * If the fragment laser is on, it is switched off, hasTarget is set and the guide-on command
     * is sent; otherwise the guide-off command is sent and the laser is switched back on. Types
     * 4–6 send no command on either path.
     */
    private void toggleRobotGuide() {
        if (RobotFragment.laserOn) {
            fragment.laserOff();
            guideButton.setText(R.string.dot);
            RobotPointController.hasTarget = true;

            if (RobotPointController.robotType >= 1 && RobotPointController.robotType <= 3) {
                robotLink.sendCommand("@LGLON,1,2,\r");
            } else if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
                RobotPointController.delayMs(100);
                robotLink.sendCommand("%R1Q,1059:2\r\n");
            } else if (RobotPointController.robotType >= 7 && RobotPointController.robotType <= 14) {
                robotLink.sendCommand("*/PF 1,3\r\n*GLON\r");
            }
        } else {
            RobotPointController.hasTarget = false;

            if (RobotPointController.robotType >= 1 && RobotPointController.robotType <= 3) {
                robotLink.sendCommand("@LGLOF,\r");
            } else if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
                robotLink.sendCommand("%R1Q,1059:0\r\n");
            } else if (RobotPointController.robotType >= 7 && RobotPointController.robotType <= 14) {
                robotLink.sendCommand("*/PF 2,1\r\n");
            }

            guideButton.setText(R.string.guide);
            fragment.laserOn();
        }
    }

    private void onSearchClicked(View v) {
        finishSearch();
    }

    private void onGuideClicked(View v) {
        toggleRobotGuide();
    }

    private void onFlipClicked(View v) {
        toggleFlipped();
    }

    private void finishSearch() {
        // Does nothing without a connection, so searchDone stays false and the dialog stays open.
        if (!robotLink.isConnected())
            return;
        Timber.i("Search hit");

        RobotPointController.isRobotActive = true;

        // Types 15–19 only raise the static searchHit flag for other code, while the remaining
        // types toggle search on the link directly.
        if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
            RobotPointController.searchHit = true;
        } else {
            robotLink.toggleSearch();
        }

        // Set before dismiss so onDetachedFromWindow sees that the search finished.
        searchDone = true;
        dismiss();
    }

    /**
     * Clears authPending, sends the stop command for the type (none for types outside 1–19),
     * returns the knob to rest and hides the arrows.
     */
    private void resetJoystick() {
        RobotPointController.authPending = false;

        if (RobotPointController.robotType >= 1 && RobotPointController.robotType <= 3) {
            robotLink.sendCommand("@RSSPD,0,0,\r");
        } else if (RobotPointController.robotType >= 4 && RobotPointController.robotType <= 14) {
            robotLink.sendCommand("*R\r");
        } else if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
            robotLink.sendCommand("%R1Q,6002:0\r\n");
            pulseSent = false;
        }

        knob.setX(knobStartX);
        knob.setY(knobStartY);

        hideArrows();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robot_joystick);

        Window w = getWindow();
        if (w != null) {
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // Links that need Bluetooth and type 4 get a slower 150 ms interval; all others use 70 ms.
        if (RobotPointController.isBluetoothRequired() || RobotPointController.robotType == 4) {
            moveIntervalMs = 150;
        } else {
            moveIntervalMs = 70;
        }
        RobotPointController.searchHit = false;

        Button button = findViewById(R.id.button_search);
        // With GPS in use, the search button is hidden and gets no listener.
        if (RobotPointController.gpsWasUsed) {
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setOnClickListener(this::onSearchClicked);
        }

        guideButton = findViewById(R.id.button_guide);
        guideButton.setOnClickListener(this::onGuideClicked);
        findViewById(R.id.button_flip).setOnClickListener(this::onFlipClicked);

        upArrow = findViewById(androidx.appcompat.R.id.up);
        downArrow = findViewById(R.id.down);
        leftArrow = findViewById(androidx.legacy.v4.R.id.left);
        rightArrow = findViewById(androidx.legacy.v4.R.id.right);
        knob = findViewById(R.id.control);
        joystickLayout = findViewById(R.id.Joystick);
        background = findViewById(R.id.background);

        // Types 15–19 start with authStatus cleared and an initial command sent.
        if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
            RobotPointController.authStatus = 0;
            robotLink.sendCommand("c\r\n");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Types 15–19 send their exit command and never call resetJoystick; types 4–14 reset only
        // when no search finished; every other type always resets.
        if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
            RobotPointController.commandCode = 0x15;
            robotLink.sendCommand("%R1Q,6001:2\r\n");
        } else if (RobotPointController.robotType >= 4 && RobotPointController.robotType <= 14) {
            if (!searchDone) {
                RobotPointController.commandCode = 0x26;
                resetJoystick();
            }
        } else {
            resetJoystick();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Geometry is captured once per dialog, on the first touch event of any kind.
        if (!initialized) {
            knobStartX = knob.getX();
            knobStartY = knob.getY();
            halfBgHeight = background.getHeight() / 2f;
            halfBgWidth = background.getWidth() / 2f;
            stepSize = background.getWidth() / 2f / 5f;
            knobRadius = knob.getWidth() / 2f;
            initialized = true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                final float posX = event.getX();
                final float posY = event.getY();

                // A first MOVE outside joystickLayout's bounds closes the dialog instead of
                // driving the robot.
                if (firstMove && (posX < 0 || posX > joystickLayout.getWidth()
                        || posY < 0 || posY > joystickLayout.getHeight())) {
                    Timber.d("tap outside the dialog, closing");
                    dismiss();
                    return true;
                }
                firstMove = false;

                if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
                    if (!pulseSent) {
                        robotLink.sendCommand("%R1Q,6001:1\r\n");
                        pulseSent = true;
                    }
                }

                long now = SystemClock.elapsedRealtime();

                // Throttles commands; lastMoveTime starts at 0, so the first qualifying move
                // always sends.
                if (now - lastMoveTime > moveIntervalMs) {

                    // Offset of the finger from the knob's resting centre, clamped to half the
                    // background in each axis.
                    float moveX = posX - (knobStartX + knobRadius);
                    float moveY = posY - (knobStartY + knobRadius);

                    if (moveX > halfBgWidth)
                        moveX = halfBgWidth;

                    if (moveX < -halfBgWidth)
                        moveX = -halfBgWidth;

                    if (moveY > halfBgHeight)
                        moveY = halfBgHeight;

                    if (moveY < -halfBgHeight)
                        moveY = -halfBgHeight;

                    knob.setX(knobStartX + moveX);
                    knob.setY(knobStartY + moveY);

                    int xdir = 1;
                    int ydir = 1;
                    float xspeed = 0;
                    float yspeed = 0;

                    if (moveX < 0) {
                        xdir = -1;
                        moveX = -moveX;
                    }
                    // Types 15–19 keep a fractional speed; other types floor it to a whole step.
                    // Example: an offset of 95 with a step of 40 gives 2.375 or 2.
                    if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
                        xspeed = moveX / stepSize;
                    } else {
                        xspeed = (float) Math.floor(moveX / stepSize);
                        if (xspeed < 1F)
                            xspeed = 0F;
                    }

                    if (moveY < 0) {
                        ydir = -1;
                        moveY = -moveY;
                    }

                    if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
                        yspeed = moveY / stepSize;
                    } else {
                        yspeed = (float) Math.floor(moveY / stepSize);
                        if (yspeed < 1F)
                            yspeed = 0F;
                    }

                    Timber.d("tap location: %.0f, %.0f, xspeed:%.1f, yspeed:%.1f", posX, posY, xspeed, yspeed);

                    // Direction is inverted once for GPS and once for flip, so with both set it is
                    // unchanged; the same inversions are repeated after sending to restore the
                    // finger direction for the arrows.
                    if (RobotPointController.gpsWasUsed)
                        xdir = -xdir;

                    if (flipped)
                        xdir = -xdir;

                    // Speeds are offset by 6 and signed. Example: yspeed 2 with ydir -1 sends -8.
                    if (RobotPointController.robotType >= 1 && RobotPointController.robotType <= 3) {
                        robotLink.sendCommand(String.format(Locale.US,
                                "@RSSPD,%d,%d,\r",
                                (int) ((6 + yspeed) * ydir),
                                (int) (-(6 + xspeed) * xdir)));
                    } else if (RobotPointController.robotType >= 15 && RobotPointController.robotType <= 19) {
                        // Speeds below 4 are halved, then divided by 10. Example: xspeed 2.375
                        // with xdir 1 becomes 1.1875 and is sent as -0.119.
                        if (xspeed < 4)
                            xspeed /= 2F;
                        if (yspeed < 4)
                            yspeed /= 2F;
                        String cmd = String.format(Locale.US,
                                "%%R1Q,6004:%.3f,%.3f\r\n",
                                -xspeed / 10.0 * xdir,
                                yspeed / 10.0 * ydir);
                        robotLink.sendCommand(cmd);
                    } else if (RobotPointController.robotType >= 4 && RobotPointController.robotType <= 14) {
                        final String cmdX, cmdY;
                        // The speed is a whole number on this path, so ≤ 0.5 means zero, which is
                        // sent as "+00"; otherwise 10 + speed is sent signed. Example: xspeed 2
                        // with xdir 1 gives "-12".
                        if (xspeed <= 0.5) {
                            cmdX = "+00";
                        } else
                            cmdX = String.format(Locale.US,
                                    "%+02d",
                                    (int) (-(10 + xspeed) * xdir));

                        if (yspeed <= 0.5) {
                            cmdY = "+00";
                        } else {
                            cmdY = String.format(Locale.US,
                                    "%+02d",
                                    (int) ((10 + yspeed) * ydir));
                        }

                        String cmd = String.format(Locale.US, "*JH%sV%s\r", cmdX, cmdY);
                        robotLink.sendCommand(cmd);
                    }
                    lastMoveTime = now;

                    hideArrows();
                    if (RobotPointController.gpsWasUsed)
                        xdir = -xdir;
                    if (flipped)
                        xdir = -xdir;
                    if (xdir > 0) {
                        // Arrow alpha is 50 per whole speed step, using the speed after any
                        // halving above; a speed of 5 gives 250.
                        rightArrow.setImageAlpha((int) (xspeed) * 50);
                        rightArrow.setVisibility(View.VISIBLE);
                    } else {
                        leftArrow.setImageAlpha((int) (xspeed) * 50);
                        leftArrow.setVisibility(View.VISIBLE);
                    }

                    if (ydir > 0) {
                        downArrow.setImageAlpha((int) (yspeed) * 50);
                        downArrow.setVisibility(View.VISIBLE);
                    } else {
                        upArrow.setImageAlpha((int) (yspeed) * 50);
                        upArrow.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // Ending or cancelling a gesture clears commandCode, stops the robot and re-arms the
            // outside-tap check.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Timber.d("action done");
                RobotPointController.commandCode = 0;
                resetJoystick();
                firstMove = true;
                break;

        }
        // Every event is consumed so that later MOVE and UP events of the gesture keep arriving.
        return true;
    }
}
