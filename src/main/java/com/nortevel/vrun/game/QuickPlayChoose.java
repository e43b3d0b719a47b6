/*
 * Draws the quick-play stage selection screen: a full-screen background and, for each of ten stage
 * buttons, either a medal for an unlocked stage or a lock. The constructor reads the unlocked
 * count and each unlocked stage's mark from Preference only once, so a new instance is needed to
 * show later progress. It also derives the tenth stage's mark from the first nine. Button
 * positions come from the ButtonCoord enum, whose game coordinates init fills in before any
 * drawing.
 */
package com.nortevel.vrun.game;

import android.content.Context;

import com.nortevel.game.opengl.Bitmap;
import com.nortevel.game.opengl.scale.CoordinateMapper;
import com.nortevel.game.opengl.scale.ScaleFactory;
import com.nortevel.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class QuickPlayChoose
{
    private Bitmap _bg;
    /**
     * One slot per stage; a slot stays null while its stage has no medal or is still locked.
     */
    private Bitmap _cur[]=new Bitmap[10];
    private Bitmap _gold;//奖牌
    private Bitmap _silv;
    private Bitmap _copp;
    private Bitmap _lock;//锁
    /**
     * Stages with an index below this count get medals and the rest get locks.
     */
    private int lockNum;
    
    /**
     * Eleven texts: unlock hints for stages 1 to 9, followed by two closing messages.
     */
    public static String DES[]={
        "Pass Mission 1-Final to unlock stage 1",
        "Pass Mission 2-5 to unlock stage 2",
        "Pass Mission 2-Final to unlock stage 3",
        "Pass Mission 3-5 to unlock stage 4",
        "Pass Mission 3-Final to unlock stage 5",
        "Pass Mission 4-5 to unlock stage 6",
        "Pass Mission 4-Final to unlock stage 7",
        "Pass Mission 5-5 to unlock stage 8",
        "Pass Mission 5-Final to unlock stage 9",
        "Thanks for playing!  \nPlease waiting for our new update!",
        "Try your best in Quick Mission 10!\nSubmit score to the world leader board.\nWill you be the ONE who dominates the world?"
    };

    public QuickPlayChoose(Context context,Game game, GLTextures textures )
    {
        // Must run before any getCoord result is used, because it fills corX and corY from the
        // design coordinates.
        ButtonCoord.init();
        _bg=new Bitmap(textures, GLTextures.QUICKPLAY, ScaleType.FitScreen);
        _lock=new Bitmap(textures, GLTextures.LOCK, ScaleType.KeepRatio);
        _gold=new Bitmap(textures, GLTextures.STAR_GOLD, ScaleType.KeepRatio);
        _copp=new Bitmap(textures, GLTextures.STAR_COPPER, ScaleType.KeepRatio);
        _silv=new Bitmap(textures, GLTextures.STAR_SILVER, ScaleType.KeepRatio);
        lockNum=Preference.getQuickplayPro(context);
        
        // Tracks the lowest mark among the first nine stages, starting from the best mark, 3.
        int _flag=3;
        for(int i=0;i<lockNum;i++)
        {
            int _temp=Preference.getQuickplayMark(context, i);
            // Marks 0 to 3 map to no medal, copper, silver and gold; any other value leaves the
            // slot null.
            switch(_temp)
            {
                case 0:
                    _cur[i]=null;
                    break;
                case 1:
                    _cur[i]=_copp;
                    break;
                case 2:
                    _cur[i]=_silv;
                    break;
                case 3:
                    _cur[i]=_gold;
                    break;
            }
            // Only indices 0 to 8 lower the minimum, so the tenth stage's own mark never feeds
            // back into it.
            if(i<9&&_flag>_temp)
                _flag=_temp;
            // At the ninth stage the minimum is saved as the tenth stage's mark, and the next pass
            // (i = 9, reached only when lockNum is 10) reads it back; for example, marks
            // 3,3,2,3,3,3,3,3,1 store 1, so stage ten shows copper.
            if(i==8)
                Preference.setQuickplayMark(context, 9, _flag);
        }
    }

    public void draw(GL10 gl)
    {
        gl.glPushMatrix();
            _bg.draw(gl);
            for(int i=0;i<lockNum;i++)
            {
                if(_cur[i]!=null)
                {
                    gl.glPushMatrix();
                        ButtonCoord c = ButtonCoord.getCoord(i);
                        // Offsets by half the lock bitmap's size, the same offset the lock loop
                        // uses, so medals and locks centre on the same button point.
                        gl.glTranslatef(c.corX-_lock.getWidth()/2, c.corY-_lock.getHeight()/2, 0);
                        _cur[i].draw(gl);
                    gl.glPopMatrix();
                }
            }
            // Indices from lockNum through 9 are locked; when lockNum is 0, all ten buttons show
            // locks.
            for(int i=lockNum;i<10;i++)
            {
                gl.glPushMatrix();
                    ButtonCoord c = ButtonCoord.getCoord(i);
                    gl.glTranslatef(c.corX-_lock.getWidth()/2, c.corY-_lock.getHeight()/2, 0);
                    _lock.draw(gl);
                gl.glPopMatrix();
            }
        gl.glPopMatrix();
    }
    
    /**
     * Button centres in design units, with corX and corY holding their mapped game coordinates.
     */
    private enum ButtonCoord
    {
        quickplay1(71.0f,146.0f),
        quickplay2(150.0f,146.0f),
        quickplay3(150.0f,76.0f),
        quickplay4(236.0f,76.0f),
        quickplay5(236.0f,146.0f),
        quickplay6(236.0f,216.0f),
        quickplay7(321.0f,216.0f),
        quickplay8(321.0f,108.0f),
        quickplay9(409.0f,108.0f),
        quickplay10(409.0f,178.0f);

        public float X;
        public float Y;
        public float corX;
        public float corY;
        
        /**
         * Listed in declaration order, so getCoord(i) returns the i-th button; i must be 0 to 9.
         */
        private static final ButtonCoord[] BUTTON = new ButtonCoord[] {quickplay1, quickplay2, quickplay3, quickplay4, quickplay5, quickplay6, quickplay7, quickplay8, quickplay9, quickplay10};
        
        ButtonCoord(float x, float y)
        {
            X = x;
            Y = y;
        }
        
        public static ButtonCoord getCoord(int ID)
        {
            return BUTTON[ID];
        }
        
        public static void init()
        {
            final CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;
            for (ButtonCoord bc : values())
            {
                // X goes through genGameLengthX and Y through genGameLength of the shared
                // coordinate mapper.
                bc.corX = coordMapper.genGameLengthX(bc.X);
                bc.corY = coordMapper.genGameLength(bc.Y);
            }
        }
    }
}
