/*
 * Animates the rocket placed beyond the level's final point. A gear spins and a door swings open;
 * then either the rocket laughs while a speech box grows, or, when Constants.IsComplete is set,
 * the door closes and the rocket lifts off on an accelerating flame. update advances _timeFlag by
 * the game's last span time, picks frames, plays each sound once and sets _game._isgameover. draw
 * reads the same _timeFlag to place and rotate the parts, so draw only moves forward while update
 * keeps running. Nothing is drawn unless the mission has a rocket and it is under 1200 units ahead
 * of _game._gamepoint.
 */
package com.nortevel.vrun.game;

import com.nortevel.game.global.Constants;
import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.BitmapSeriesDiff;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;
import com.nortevel.game.sound.SoundManager;
import com.nortevel.game.util.AlignType;
import com.nortevel.vrun.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class Rocket
{
    private static final int[] ROCKET_IDS = new int[] {GLTextures.ROCKET,GLTextures.ROCKET_LAUGH1,GLTextures.ROCKET_LAUGH2};
    private static final int[] FIRE_IDS = new int[] {GLTextures.FIRE1,GLTextures.FIRE2};
    private static final int[] DIALOG_IDS = new int[] {GLTextures.DIALOGBOX0,GLTextures.DIALOGBOX1,GLTextures.DIALOGBOX2,GLTextures.DIALOGBOX3};
    
    private Bitmap       _door;
    private Bitmap       _gear;
    private Bitmap       _step;
    private BitmapSeriesDiff _rocket;
    private BitmapSeriesDiff _fire;
    private BitmapSeriesDiff _dialog;
    
    /**
     * _deltaY is the lift-off height added to _rocketY, and _speedY is its rate; both start
     * growing only once the flame appears.
     */
    private float _deltaY = 0;
    private float _speedY = 0;
    /**
     * Time accumulated since construction; every phase threshold in update and draw compares
     * against it.
     */
    private long  _timeFlag = 0;
    
    /**
     * Latches that make each sound effect play only once per Rocket.
     */
    private boolean _playRocketLaugh = false;
    private boolean _playRocketFire1 = false;
    private boolean _playRocketFire2 = false;
    private boolean _playRocketPress = false;
    
    private Game _game;
    private GLTextures _textures;
    
    private float _rocketX;
    private float _rocketY;
    
    private float _doorCentreX;
    private float _doorCentreY;
    
    private float _gearCentreX;
    private float _gearCentreY;
    
    public Rocket(Game game, GLTextures textures)
    {
        _game = game;
        _textures = textures;
        
        _door   = new Bitmap(_textures, GLTextures.ROCKET_DOOR, ScaleType.KeepRatio);
        _gear   = new Bitmap(_textures, GLTextures.ROCKET_GEAR, ScaleType.KeepRatio);
        _step   = new Bitmap(_textures, GLTextures.LV5_ROAD, ScaleType.KeepRatio);
        _rocket = new BitmapSeriesDiff(textures, ROCKET_IDS, ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        _fire   = new BitmapSeriesDiff(textures, FIRE_IDS, ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        _dialog = new BitmapSeriesDiff(textures, DIALOG_IDS, ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
        
        final CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
        // Placed past the final point by FINAL_FIX plus 350 design units; resetX repeats this
        // formula.
        _rocketX = _game._finalpoint + Constants.FINAL_FIX+coordMapper.genGameLength(350.0f);
        // The rocket's base sits at 95% of the step bitmap's height.
        _rocketY = _step.getHeight() * 0.95f;
        
        _doorCentreX = coordMapper.genGameLength(100);
        _doorCentreY = coordMapper.genGameLength(12);
        
        // Gear centre in the rocket's frame, used as the pivot for both the door and the gear.
        _gearCentreX = _gear.getWidth()/2.0f;
        _gearCentreY = _gear.getHeight()/2.0f;
    }
    
    public void draw(GL10 gl)
    {
        // Skips drawing while the rocket is 1200 or more units ahead of the scroll position.
        if(_rocketX-_game._gamepoint<1200.0f)
        {
            if(_game.getMission().hasRocket)
            {
                if (!Constants.IsComplete)
                {
                    // Rocket
                    gl.glPushMatrix();
                    gl.glTranslatef(_rocketX-_game._gamepoint, _rocketY, 0);
            
                    // Rocket
                    _rocket.draw(gl);
            
                    // Door, rotated about the gear
                    gl.glPushMatrix();
                    // Moves to the gear centre so the door's rotation below pivots there.
                    gl.glTranslatef(_gearCentreX, _gearCentreY, 0);
            
                    // The door starts turned to -90 degrees, then opens linearly from t = 500 to
                    // 1000 at 0.18 degrees per unit: t = 750 gives -45, and from t = 1000 no
                    // rotation is applied.
                    if (_timeFlag <= 500)
                    {
                        gl.glRotatef(-90, 0, 0, 1);
                    }
                    else if (_timeFlag <= 1000)
                    {
                        gl.glRotatef((_timeFlag - 1000) * 9 / 50.0f, 0, 0, 1);
                    }
            
                    // Shifts back by the door's own centre so that point of the door lands on the
                    // gear centre.
                    gl.glTranslatef(-_doorCentreX, -_doorCentreY, 0);
            
                    if (_timeFlag > 3000)
                    {
                        if (!_playRocketPress)
                        {
                            GameActivity._soundMng.playSoundEffect(SoundManager.Type.PressDown);
                            _playRocketPress = true;
                        }
                        // Translate, rotate and translate back pivot the door about (0,
                        // _doorCentreY) in its own frame, flipping it by (t - 3000) / 2 degrees
                        // until it reaches 180 at t = 3360.
                        gl.glTranslatef(0, _doorCentreY, 0);
            
                        if (_timeFlag < 3360)
                        {
                            gl.glRotatef((_timeFlag - 3000) / 2.0f, 0, 0, 1);
                        }
                        else
                        {
                            gl.glRotatef(180, 0, 0, 1);
                        }
            
                        gl.glTranslatef(0, -_doorCentreY, 0);
            
                        if (_timeFlag > 4000)
                        {
                            // After t = 4000 the flipped door is lifted by a tenth of
                            // _doorCentreY.
                            gl.glTranslatef(0, _doorCentreY * 0.1f, 0);
                        }
                    }
                    _door.draw(gl);
                    gl.glPopMatrix();
        
                    // Dialog
                    if (_timeFlag > 5200)
                    {
                        gl.glPushMatrix();
                        // Anchors the speech box two door widths to the left of the rocket origin
                        // and 1.8 door heights above it.
                        gl.glTranslatef(-2*_door.getWidth(), 1.8f*_door.getHeight(), 0);
                        // Grows from 0 at t = 5200 to full size at 5500; for example, t = 5350
                        // gives 0.5, and the scale stays at 1 afterwards.
                        float scale = (_timeFlag-5200L)/300.0f;
                        if(scale>1.0f)
                            scale=1.0f;
                        gl.glScalef(scale, scale, 1);
                        // Moves left by the box's current width in the scaled frame.
                        gl.glTranslatef(-_dialog.getCurrentWidth(), 0, 0);
                        _dialog.draw(gl);
                        gl.glPopMatrix();
                    }
            
                    // Applied to the rocket matrix after the door and dialog matrices were popped,
                    // so this affects only the gear: it turns back from 180 degrees at t = 0 to 0
                    // at t = 500, at 0.36 degrees per unit.
                    gl.glTranslatef(_gearCentreX, _gearCentreY, 0);
                    if (_timeFlag < 500)
                    {
                        gl.glRotatef((500 - _timeFlag) * 9 / 25.0f, 0, 0, 1);
                    }
                    gl.glTranslatef(-_gearCentreX, -_gearCentreY, 0);
                    _gear.draw(gl);
            
                    gl.glPopMatrix();
                }
                else
                {
                    // Rocket
                    gl.glPushMatrix();
                    // Same layout as the other branch, but the whole rocket is raised by _deltaY
                    // during lift-off.
                    gl.glTranslatef(_rocketX-_game._gamepoint, _rocketY + _deltaY, 0);
            
                    // Rocket
                    _rocket.draw(gl);
            
                    // Door, rotated about the gear
                    gl.glPushMatrix();
                    gl.glTranslatef(_gearCentreX, _gearCentreY, 0);
            
                    if (_timeFlag <= 500)
                    {
                        gl.glRotatef(-90, 0, 0, 1);
                    }
                    else if (_timeFlag <= 1000)
                    {
                        gl.glRotatef((_timeFlag - 1000) * 9 / 50.0f, 0, 0, 1);
                    }
            
                    // After opening, the door closes again: from t = 5500 to 6000 it turns by
                    // (5500 - t) * 0.18 degrees, reaching -90 at 6000 and staying there.
                    if (_timeFlag > 6000)
                    {
                        gl.glRotatef(-90, 0, 0, 1);
                    }
                    else if (_timeFlag > 5500)
                    {
                        gl.glRotatef((5500 - _timeFlag) * 9 / 50.0f, 0, 0, 1);
                    }
            
                    gl.glTranslatef(-_doorCentreX, -_doorCentreY, 0);
                    _door.draw(gl);
                    gl.glPopMatrix();
            
                    if (_timeFlag > 6500)
                    {
                        gl.glPushMatrix();
                        
                        // The flame stretches with the rocket's height and reaches full length
                        // when _deltaY is half the flame height; for example, a 40-unit flame at
                        // _deltaY 10 is drawn at 0.5.
                        float scale = _deltaY*2/_fire.getCurrentHeight();
                        if(scale>1.0f)
                            scale=1.0f;
                        gl.glScalef(1, scale, 1);
                        
                        // Drawn below the rocket's origin, so it hangs under the rising body.
                        gl.glTranslatef(0, -_fire.getCurrentHeight(), 0);
                        _fire.draw(gl);
                        gl.glPopMatrix();
                    }
            
                    gl.glTranslatef(_gearCentreX, _gearCentreY, 0);
                    if (_timeFlag < 500)
                    {
                        gl.glRotatef((500 - _timeFlag) * 9 / 25.0f, 0, 0, 1);
                    }
                    gl.glTranslatef(-_gearCentreX, -_gearCentreY, 0);
                    _gear.draw(gl);
            
                    gl.glPopMatrix();
                }
            }
        }
    }
    
    /**
     * Recomputes the position with the constructor's formula; call it after _game._finalpoint
     * changes, because _rocketX is not updated otherwise.
     */
    public void resetX()
    {
        final CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
        _rocketX = _game._finalpoint + Constants.FINAL_FIX+coordMapper.genGameLength(350.0f);
    }

    public void update()
    {
        // Advances even when the mission has no rocket, so the timeline runs from construction.
        _timeFlag += _game.getLastSpanTime();
        
        if(_game.getMission().hasRocket)
        {
            if (!Constants.IsComplete)
            {
                if (_timeFlag < 5000)
                {
                    _rocket.setFrame(0);
                }
                else
                {
                    if (!_playRocketLaugh)
                    {
                        _playRocketLaugh = true;
                        GameActivity._soundMng.playSoundEffect(SoundManager.Type.RocketLaugh);
                    }
                    // After t = 5000 the rocket alternates between laugh frames 1 and 2 every 150
                    // units of game time.
                    int frame = (int) ((_game.getGameTime() / 150) % 2);
                    _rocket.setFrame(frame + 1);
                }
            
                // The speech box frame steps every 200 units from t = 5500 to 5900; draw shows the
                // box only after t = 5200.
                if (_timeFlag < 5500)
                {
                    _dialog.setFrame(0);
                }
                else if (_timeFlag < 5700)
                {
                    _dialog.setFrame(1);
                }
                else if (_timeFlag < 5900)
                {
                    _dialog.setFrame(2);
                }
                else
                {
                    _dialog.setFrame(3);
                }
                // Ends the game once t passes 8000; jumping t to 16000 takes it out of this window
                // for good, so the flag is set only once.
                if (_timeFlag < 15000 && _timeFlag > 8000)
                {
                    _game._isgameover = true;
                    _timeFlag = 16000;
                }
            }
            else
            {
                if (_timeFlag < 5000)
                {
                    _rocket.setFrame(0);
                }
            
                if (_timeFlag > 6500)
                {
                    if (!_playRocketFire1)
                    {
                        _playRocketFire1 = true;
                        GameActivity._soundMng.playSoundEffect(SoundManager.Type.RocketFire1);
                    }
                    // RocketFire2 starts 1000 units after RocketFire1.
                    if (!_playRocketFire2 && _timeFlag > 7500)
                    {
                        _playRocketFire2 = true;
                        GameActivity._soundMng.playSoundEffect(SoundManager.Type.RocketFire2);
                    }
                    // The flame flickers between frames 0 and 1 every 50 units of game time.
                    int frame = (int) ((_game.getGameTime() / 50) % 2);
                    _fire.setFrame(frame);
                    // Speed rises by span * flameHeight / 2000 and is updated before the height,
                    // so each step uses the new speed; for example, span 20 and height 40 add 0.4
                    // to _speedY and then 20 * 0.4 / 1000 = 0.008 to _deltaY.
                    _speedY += _game.getLastSpanTime() * _fire.getCurrentHeight() / 2000.0f;
                    _deltaY += (_game.getLastSpanTime() * _speedY) / 1000.0f;
                }
                // Lift-off runs until t = 11000 before the game ends, with the same jump to 16000
                // so this fires once.
                if (_timeFlag < 15000 && _timeFlag > 11000)
                {
                    _game._isgameover = true;
                    _timeFlag = 16000;
                }
            }
        }
    }
}
